package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates, as the data-binding compiler writes it for each
 * app: it lists the app's mapper, which lists its dependencies in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.welritia.mindioffline.DataBinderMapperImpl());
    }
}
