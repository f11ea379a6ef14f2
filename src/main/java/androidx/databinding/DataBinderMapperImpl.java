package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates, as the data-binding compiler writes it for each
 * app: it lists the app's mapper (com.welritia.mindioffline.DataBinderMapperImpl), which lists its
 * dependencies in turn. The app's mapper is named by its package, so the runtime loads it the first
 * time a layout is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.welritia.mindioffline");
    }
}
