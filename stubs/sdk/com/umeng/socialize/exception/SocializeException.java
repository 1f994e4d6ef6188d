// Plain stand-in for the Umeng social SDK (sign-in part), which no package registry serves.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
}
