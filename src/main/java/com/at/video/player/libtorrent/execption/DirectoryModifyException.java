/*
 * Checked exception that takes its message from ExceptionString.DirException when it is
 * constructed.
 */
package com.at.video.player.libtorrent.execption;

public class DirectoryModifyException extends Exception {
    public DirectoryModifyException(){
        super(ExceptionString.DirException);
    }
}
