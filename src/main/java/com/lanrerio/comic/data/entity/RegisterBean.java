package com.lanrerio.comic.data.entity;

/**
 * Result of registering: the same keys as a login (user_token, client_ip, expire_time).
 */
public class RegisterBean extends LoginBean {
}
