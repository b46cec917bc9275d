/*
 * Receiver lambda for f_2 that sets both d and c to true.
 */
package app.json.config

import w9.f_2

val JsonConfig: f_2.() -> Unit = {
    d = true
    c = true
}
