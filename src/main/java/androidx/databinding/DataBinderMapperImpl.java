package androidx.databinding;

/**
 * The app's root data-binding mapper, which DataBindingUtil asks for every layout's binding: the
 * app's mapper, and through it the SDK's and the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new org.melvirio.virtualcare.DataBinderMapperImpl());
    }
}
