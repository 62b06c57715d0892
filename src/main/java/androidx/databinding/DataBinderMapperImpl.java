/*
 * Registers the app's generated layout binding mapper with the merged mapper, so data binding
 * lookups for the app's layouts go through it.
 */
package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}:
 * the data binding compiler normally generates this class in the app. It hands the app's mapper
 * to MergedDataBinderMapper, which also adds the mappers that one lists as dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quabeno.live.LayoutDataBinderMapper());
    }
}
