package com.example.pharmacist.base;

/**
 * A picked photo: its file, its thumbnail and its name.
 */
public class ImageData {

    public String url;
    public String thumbnail;
    public String name;

    public ImageData(String url, String thumbnail, String name) {
        this.url = url;
        this.thumbnail = thumbnail;
        this.name = name;
    }
}
