package com.valdevex.www.Download.Bean;

/**
 * The app's newest version on the server (DownloadService.getVersions): its code, which tells
 * newer from older, its name and the page it is downloaded from.
 */
public class VersionBean {
    private int version_code;
    private String version_name;
    private String download_url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDownload_url() {
        return download_url;
    }
}
