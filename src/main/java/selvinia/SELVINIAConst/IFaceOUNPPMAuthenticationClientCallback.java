package selvinia.SELVINIAConst;

/**
 * Receives the result of an authentication run started with
 * {@link OUNPPMAuthenticationClient#startAsyncAuthentication(IFaceOUNPPMAuthenticationClientCallback)}.
 */
public interface IFaceOUNPPMAuthenticationClientCallback
{
  /**
   * Called once the authentication client has finished, whether or not the server could be reached. It runs on the
   * authentication client's own thread, not on the Swing event dispatch thread.
   *
   * @param info a copy of the authentication information read from ./keys/ounppm.auth after the run, with the
   *        black list enforced; the degraded default ({@link OUNPPMClientAuthenticationInfo#OUNPPMClientAuthenticationInfo()})
   *        when that file is missing, fails its signature check or cannot be parsed
   */
  void onOUNPPMAuthenticationClientCheckComplete(OUNPPMClientAuthenticationInfo info);
}
