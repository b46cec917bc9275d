/*
 * Declares RExt as a plain empty class, so two instances are equal only if they are the same
 * object.
 */
package com.welrovan.android.hotwords.data.models

class RExt
