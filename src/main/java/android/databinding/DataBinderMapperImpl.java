package android.databinding;

/**
 * The app-level mapper that DataBindingUtil creates with new DataBinderMapperImpl(). It merges
 * the app's own mapper, which in turn lists the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evmeza.DataBinderMapperImpl());
    }
}
