/*
 * One greeting entry with an id, type, status, text content, description, owner uid, md5 key, add
 * time and audio length. These are kept in private fields reached through getters and setters.
 * SayhelloSendBean embeds one entry as the content to send.
 */
package com.valvadex.com.model;

public class SayHelloBean {
    private int addtime;
    private long audio_length;
    private String content;
    private String des;
    private int id;
    private String md5key;
    private int status;
    private int type;
    private String uid;

    /**
     * Public with no getter or setter, so callers read and write it directly. It is false until
     * set.
     */
    public boolean select;

    public int getAddtime() {
        return addtime;
    }

    public long getAudio_length() {
        return audio_length;
    }

    public String getContent() {
        return content;
    }

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public String getMd5key() {
        return md5key;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public void setAudio_length(long audio_length) {
        this.audio_length = audio_length;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMd5key(String md5key) {
        this.md5key = md5key;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
