package com.mivotor.lkjy.entities;

/**
 * The newest version of the app and where its apk downloads from.
 */
public class VersionInfo {
    public String version;
    public String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
