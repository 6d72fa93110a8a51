// Stand-in for vivo's push SDK result class com.vivo.push.ups.TokenResult, which is not served here.
// Only the members the app reads.
package com.vivo.push.ups;

public class TokenResult extends CodeResult {
  private String token;

  public String getToken() {
    return token;
  }
}
