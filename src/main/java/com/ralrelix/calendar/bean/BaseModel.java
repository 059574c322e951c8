package com.ralrelix.calendar.bean;

/** The server's reply: {"code":0,"msg":"...","data":...}; code 0 means success. */
public class BaseModel<T> {
    public int code;
    public String msg;
    public T data;
}
