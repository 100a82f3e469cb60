package com.example.pharmacist.bean;

/**
 * The server's reply: code "2000000" means success, msg says what happened.
 */
public class RtspBean {

    public String code;
    public String msg;
}
