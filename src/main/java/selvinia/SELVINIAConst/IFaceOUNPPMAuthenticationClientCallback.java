package selvinia.SELVINIAConst;

/**
 * Receives the result of {@link OUNPPMAuthenticationClient#startAsyncAuthentication(IFaceOUNPPMAuthenticationClientCallback)},
 * on the authentication client's thread.
 */
public interface IFaceOUNPPMAuthenticationClientCallback
{
  void onOUNPPMAuthenticationClientCheckComplete(OUNPPMClientAuthenticationInfo info);
}
