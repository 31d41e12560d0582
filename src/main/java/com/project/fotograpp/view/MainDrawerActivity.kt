package com.project.fotograpp.view

/**
 * Senders and subscribers must use exactly this string to match.
 */
const val TOPIC = "/topcs/foto"
