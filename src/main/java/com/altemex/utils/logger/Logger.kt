package com.altemex.utils.logger

/**
 * @Desc: Log日志打印
 */
object Logger {

}
