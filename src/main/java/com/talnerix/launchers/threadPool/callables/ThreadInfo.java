/*
 * Empty result type; the callables here all return null from call().
 */
package com.talnerix.launchers.threadPool.callables;

public class ThreadInfo {
}
