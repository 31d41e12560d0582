/*
 * Registers the app module's mapper once, at construction, so every layout lookup made through the
 * merged mapper reaches it.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads (the data-binding compiler would generate it): it hands on to the
 * app's com.project.fotograpp.DataBinderMapperImpl, which adds the libraries' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.project.fotograpp.DataBinderMapperImpl());
    }
}
