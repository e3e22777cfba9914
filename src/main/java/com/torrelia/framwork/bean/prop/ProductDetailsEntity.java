package com.torrelia.framwork.bean.prop;

/**
 * The product the store page sends with "sendProduct" (parsed from the page's JSON) and hands to
 * the purchase. Nothing in the tree reads a member of it yet.
 */
public class ProductDetailsEntity {
}
