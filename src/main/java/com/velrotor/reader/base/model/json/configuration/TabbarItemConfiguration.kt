/*
 * One tab entry: the type key its item is found by, and the button label.
 */
package com.velrotor.reader.base.model.json.configuration

class TabbarItemConfiguration(val type: String, val title: String)
