/*
 * Pairs AES parameters with key material; create checks that the parameters' key size equals the
 * held key's byte length before building the pair, while the public constructor does no check.
 */
package unnamed;

public final class AesKeyParameters extends KeySpecBase {
    public final AesParameters parameters;
    public final KeyMaterial keyMaterial;

    public AesKeyParameters(AesParameters parameters, KeyMaterial keyMaterial) {
        this.parameters = parameters;
        this.keyMaterial = keyMaterial;
    }

    public static AesKeyParameters create(AesParameters parameters, KeyMaterial keyMaterial) {
        // keyMaterial.keyHolder must be a KeyBytesHolder or the cast throws ClassCastException;
        // for example, keySize 16 against a 32-byte key takes the mismatch branch.
        if (parameters.keySize != ((KeyBytesHolder) keyMaterial.keyHolder).bytes.length) {
            ExceptionThrower.throwSecurityException("Key size mismatch");
            return null;
        }
        return new AesKeyParameters(parameters, keyMaterial);
    }

    @Override // unnamed.KeySpecBase
    public final KeyParameters getParameters() {
        return this.parameters;
    }

    @Override // unnamed.KeySpecBase
    public final Integer getMaxOutputLength() {
        return null;
    }
}
