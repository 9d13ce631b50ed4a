/*
 * Empty body type for responses whose data payload carries no fields.
 */
package com.lordelia.tlhongdou.ui.fan.bean;

public class EmptyDateBean {
}
