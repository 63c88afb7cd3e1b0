/*
 * Declares an empty package-private class with no fields or behaviour.
 */
package com.welberix.zhong_lian_wang.adapter;

class Placeholder {}
