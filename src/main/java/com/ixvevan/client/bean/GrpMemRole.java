package com.ixvevan.client.bean;

/**
 * A role of a group. No field of it is read by the app.
 */
public class GrpMemRole {
}
