package nz.co.rallavo;

/**
 * The name callers use for {@link IRallaVoCallback.Stub}.
 */
public abstract class IRallaVoCallbackStub extends IRallaVoCallback.Stub {
}
