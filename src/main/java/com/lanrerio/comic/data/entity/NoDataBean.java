/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.lanrerio.comic.data.entity;

public class NoDataBean {
    }
