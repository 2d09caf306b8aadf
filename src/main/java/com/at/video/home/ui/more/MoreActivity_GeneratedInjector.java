/*
 * Declares the one method a component implements to inject MoreActivity.
 */
package com.at.video.home.ui.more;

// 向MoreActivity注入依赖的入口
public interface MoreActivity_GeneratedInjector {
    void injectMoreActivity(MoreActivity moreActivity);
}
