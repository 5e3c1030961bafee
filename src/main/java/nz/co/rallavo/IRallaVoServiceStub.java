package nz.co.rallavo;

/**
 * The name callers use for {@link IRallaVoService.Stub}.
 */
public abstract class IRallaVoServiceStub extends IRallaVoService.Stub {
}
