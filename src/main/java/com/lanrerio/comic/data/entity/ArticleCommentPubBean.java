package com.lanrerio.comic.data.entity;

/**
 * Result of publishing a comment. No caller reads a value from it; only its arrival matters.
 */
public class ArticleCommentPubBean {
}
