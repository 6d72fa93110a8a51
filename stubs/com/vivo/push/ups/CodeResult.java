// Stand-in for vivo's push SDK result class com.vivo.push.ups.CodeResult, which is not served here.
// Only the member the app reads.
package com.vivo.push.ups;

public class CodeResult {
  private int returnCode;

  public int getReturnCode() {
    return returnCode;
  }
}
