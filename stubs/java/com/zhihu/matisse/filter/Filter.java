/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: a rule on the files that may be picked. Android's own
 * picker, which the stand-in opens, applies none.
 */
package com.zhihu.matisse.filter;

/**
 * Declares no abstract methods, unlike Matisse's Filter.
 */
public abstract class Filter {
}
