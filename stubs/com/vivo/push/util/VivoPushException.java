package com.vivo.push.util;

/**
 * Stand-in for vivo's push exception, which no registry serves.
 */
public class VivoPushException extends Exception {
}
