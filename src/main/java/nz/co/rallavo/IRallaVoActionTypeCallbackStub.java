package nz.co.rallavo;

/**
 * The name callers use for {@link IRallaVoActionTypeCallback.Stub}.
 */
public abstract class IRallaVoActionTypeCallbackStub extends IRallaVoActionTypeCallback.Stub {
}
