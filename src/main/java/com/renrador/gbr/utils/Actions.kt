/*
 * Two fixed commands, START and STOP, that carry no data.
 */
package com.renrador.gbr.utils

enum class Actions{
    START,STOP
}
