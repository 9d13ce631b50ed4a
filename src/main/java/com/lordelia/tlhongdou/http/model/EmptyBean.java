package com.lordelia.tlhongdou.http.model;

/**
 * 没有数据的返回（Data 为空）
 */
public class EmptyBean {
}
