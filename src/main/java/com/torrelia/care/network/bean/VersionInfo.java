package com.torrelia.care.network.bean;

/**
 * The app's version information as ApiService.fetchVersionInfo answers it.
 */
public class VersionInfo {
}
