// Stand-in for Tencent X5 SslError: a type only; the callers read nothing from it.
package com.tencent.smtt.export.external.interfaces;

public class SslError {
}
