package com.ixvevan.client.bean;

/**
 * A child group of a group. No field of it is read by the app.
 */
public class GrpMemChildGrp {
}
