/*
 * Receives the cache, or null, when a JCCBI update run finishes.
 */
package selvinia.JCCBI;

public interface IFaceJCCBIAsyncUpdateCallback
{
	void onJCCBIAsyncUpdateHasCompleted(JCCBICache updatedCacheRef);
}
