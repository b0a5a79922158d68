/*
 * Builds, once at class load, a shared map from Kotlin class references to converter singletons.
 * Strings, primitives and their arrays, the unsigned types, UnitValue and Void are always
 * registered; a few more types are each added in their own try block. A type whose class cannot be
 * loaded is left out without an error, and the rest are still registered. The finished map comes
 * from build() and is stored in converters.
 */
package unnamed;

public abstract class TypeAdapterRegistry {
    /**
     * Set once in the static block below and not changed afterwards.
     */
    public static final ConverterMap converters;

    static {
        ConverterMap converterMap = new ConverterMap();
        converterMap.put(KClasses.getKClass(String.class), StringConverter.INSTANCE);
        // Character.TYPE and the other TYPE fields are the primitive classes, so these keys stand
        // for char, double and so on rather than their boxed classes.
        converterMap.put(KClasses.getKClass(Character.TYPE), CharConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(char[].class), CharArrayConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(Double.TYPE), DoubleConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(double[].class), DoubleArrayConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(Float.TYPE), FloatConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(float[].class), FloatArrayConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(Long.TYPE), LongConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(long[].class), LongArrayConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(ULongType.class), ULongConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(Integer.TYPE), IntConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(int[].class), IntArrayConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(UIntType.class), UIntConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(Short.TYPE), ShortConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(short[].class), ShortArrayConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(UShortType.class), UShortConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(Byte.TYPE), ByteConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(byte[].class), ByteArrayConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(UByteType.class), UByteConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(Boolean.TYPE), BooleanConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(boolean[].class), BooleanArrayConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(UnitValue.class), UnitValueConverter.INSTANCE);
        converterMap.put(KClasses.getKClass(Void.class), VoidConverter.INSTANCE);
        try {
            // This throw is never taken; it lets the block catch ClassNotFoundException, which
            // Java allows only when the try can throw that checked exception. The case that occurs
            // at runtime is NoClassDefFoundError when a class is missing.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            ClassRef indexToElementType = KClasses.getKClass(DurationUtils.class);
            // Reading this static field makes DurationUtils initialize inside the try, so a
            // failure there is caught and only the duration converter is left out.
            TimeSpanConstants unused = DurationUtils.constants;
            converterMap.put(indexToElementType, DurationConverter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }
        // Each optional type has its own try, so one missing class skips only its own entry.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            converterMap.put(KClasses.getKClass(ULongArrayType.class), ULongArrayConverter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e2) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            converterMap.put(KClasses.getKClass(UIntArrayType.class), UIntArrayConverter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e3) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            converterMap.put(KClasses.getKClass(UShortArrayType.class), UShortArrayConverter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e4) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            converterMap.put(KClasses.getKClass(UByteArrayType.class), UByteArrayConverter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e5) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            converterMap.put(KClasses.getKClass(InstantType.class), InstantConverter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e6) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            ClassRef indexToElementType2 = KClasses.getKClass(LocalDateType.class);
            // Reading LocalDateType.INSTANCE likewise forces that class to load within the try.
            LocalDateType localDateType = LocalDateType.INSTANCE;
            converterMap.put(indexToElementType2, LocalDateConverter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e7) {
        }
        // build() runs only after all puts, the optional ones included.
        converters = converterMap.build();
    }
}
