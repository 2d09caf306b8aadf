/*
 * Serializable holder for a header size, a message and a jlibtorrent Priority array, read and
 * written through plain getters and setters. The fields are package-private, so classes in the
 * same package can also reach them directly. toString prints only message and headerSize.
 */
package com.at.video.player.libtorrent.bean;

import com.frostwire.jlibtorrent.Priority;

import java.io.Serializable;

public class MovieHeadBean implements Serializable {
    long headerSize;
    String message;
    Priority[] priorities;

    /**
     * Returns the stored array itself, so a caller's changes to it show up in this bean.
     */
    public Priority[] getPriorities() {
        return priorities;
    }

    public void setPriorities(Priority[] priorities) {
        this.priorities = priorities;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getHeaderSize() {
        return headerSize;
    }

    public void setHeaderSize(long headerSize) {
        this.headerSize = headerSize;
    }

    @Override
    public String toString() {
        return "MovieHeadBean{" +
                "message='" + message + '\'' +
                ", headerSize=" + headerSize +
                '}';
    }
}
