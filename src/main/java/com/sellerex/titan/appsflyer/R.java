package com.sellerex.titan.appsflyer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
}
