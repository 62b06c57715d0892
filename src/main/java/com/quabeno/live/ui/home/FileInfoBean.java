/*
 * Serializable holder of file-storage settings: buckets and domains for files and for videos, an
 * access key pair, an upload type, a region and an endpoint. Every field is a string that starts
 * empty, and the class offers getters and toString but no setters.
 */
package com.quabeno.live.ui.home;

import java.io.Serializable;

public class FileInfoBean implements Serializable {

    /**
     * Paired with domain, just as videoBucket is paired with videoDomain for video files.
     */
    private String bucket = "";
    private String videoBucket = "";

    /**
     * Read through getAwsAccessKeyId and getAwsSecretAccessKey despite the field names.
     */
    private String AWS_ACCESS_KEY_ID = "";
    private String AWS_SECRET_ACCESS_KEY = "";

    private String domain = "";
    private String videoDomain = "";

    private String uploadType = "";

    private String region = "";
    private String endPoint = "";

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getAwsAccessKeyId() {
        return AWS_ACCESS_KEY_ID;
    }

    public String getAwsSecretAccessKey() {
        return AWS_SECRET_ACCESS_KEY;
    }

    public String getDomain() {
        return domain;
    }

    public String getUploadType() {
        return uploadType;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public String getVideoDomain() {
        return videoDomain;
    }

    @Override
    public String toString() {

        // Lists every field, credentials included, in declaration order.
        return "FileInfoBean{" +
                "bucket='" + bucket + '\'' +
                ", videoBucket='" + videoBucket + '\'' +
                ", AWS_ACCESS_KEY_ID='" + AWS_ACCESS_KEY_ID + '\'' +
                ", AWS_SECRET_ACCESS_KEY='" + AWS_SECRET_ACCESS_KEY + '\'' +
                ", domain='" + domain + '\'' +
                ", videoDomain='" + videoDomain + '\'' +
                ", uploadType='" + uploadType + '\'' +
                ", region='" + region + '\'' +
                ", endPoint='" + endPoint + '\'' +
                '}';
    }
    }
