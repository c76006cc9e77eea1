/*
 * String.matches must cover the whole input, so "13800000001" passes while a 12th digit or a
 * leading "12" fails; the password needs all three patterns, so "abc12345" passes and "12345678"
 * does not.
 */
package com.lanrerio.comic.utils;

/**
 * Input checks of the login screens: a mainland mobile number, and a password of letters and
 * digits (both kinds present). The callers check the password's length (8 to 20) themselves.
 */
public class PhoneUtils {

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]+")
                && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }
}
