package errors;

import builtins.BuiltInsCatalog;
import descriptors.TypeParameter;

import java.util.Collections;
import java.util.List;

import typesystem.SimpleTypeModel;
import typesystem.TypeConstructorModel;
import typesystem.UnwrappedTypeModel;

/**
 * Stand-in for the type library's error types: a plain type on a constructor that records the
 * kind and the text; it declares nothing and belongs to no built-ins.
 */
public final class ErrorTypes {
    public static UnwrappedTypeModel createErrorType(ErrorKind kind, String text) {
        return new SimpleTypeModel(new ErrorConstructor(kind, text), Collections.emptyList(), false, () -> true);
    }

    public record ErrorConstructor(ErrorKind kind, String text) implements TypeConstructorModel {
        @Override
        public Object declaration() {
            return null;
        }

        @Override
        public List<TypeParameter> parameters() {
            return Collections.emptyList();
        }

        @Override
        public BuiltInsCatalog builtIns() {
            return null;
        }
    }
}
