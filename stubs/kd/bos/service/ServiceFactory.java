// Stand-in for the host platform: the registered service implementations, with plain defaults.
package kd.bos.service;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.coderule.api.CodeRuleServiceImpl;
import kd.bos.coderule.api.ICoreCodeRuleService;
import kd.bos.inte.api.EnabledLang;
import kd.bos.inte.api.IInteService;
import kd.bos.lang.Lang;

public class ServiceFactory {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        register(IInteService.class,
                () -> Arrays.stream(Lang.values()).map(lang -> new EnabledLang(lang.name())).collect(Collectors.toList()));
        register(ICoreCodeRuleService.class, new CodeRuleServiceImpl());
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) SERVICES.get(type);
    }
}
