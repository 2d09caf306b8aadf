/*
 * Supplies one untyped data object through a getter that implementers define.
 */
package com.at.video.service.widget;

public interface ImageDataSource {
    Object getDataSource();
}
