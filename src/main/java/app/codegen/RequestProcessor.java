/*
 * Runs at compile time and turns each method marked with ApiRequest into a generated Java source
 * file. init captures the Filer, Messager and Elements utilities that later steps use, so it must
 * run before process. For each marked method in a round, generateRequest reads the enclosing
 * package, the annotation value, the first type argument of the return type and the parameters. It
 * fills one string template and writes the result through the Filer into the package's request
 * subpackage. Each step is also echoed as a compiler note.
 */
package app.codegen;

import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;

import java.io.Writer;
import java.lang.annotation.Annotation;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Name;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class RequestProcessor extends AbstractProcessor {

    /**
     * Prefix on every note, giving messages such as "RequestProcessor:[Class Name] LoginRequest".
     */
    public static final String TAG = RequestProcessor.class.getSimpleName();

    /**
     * Set by init from the processing environment and null before then, so generateRequest and
     * note depend on init having run first.
     */
    public Filer filer;
    public Messager messager;
    public Elements elements;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        messager = processingEnvironment.getMessager();
        filer = processingEnvironment.getFiler();
        elements = processingEnvironment.getElementUtils();
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    /**
     * Built from annotationClasses as canonical names, so an annotation added there is also
     * reported as supported and passed to process.
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> types = new LinkedHashSet<>();
        for (Class<? extends Annotation> annotationClass : annotationClasses()) {
            types.add(annotationClass.getCanonicalName());
        }
        return types;
    }

    private Set<Class<? extends Annotation>> annotationClasses() {
        Set<Class<? extends Annotation>> classes = new LinkedHashSet<>();
        classes.add(ApiRequest.class);
        return classes;
    }

    /**
     * Returning true claims ApiRequest, so no later processor is asked to handle it.
     */
    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        Set<? extends Element> requestElements = roundEnvironment.getElementsAnnotatedWith(ApiRequest.class);
        for (Element requestElement : requestElements) {
            generateRequest(requestElement);
        }
        return true;
    }

    private void generateRequest(Element requestElement) {
        // Both casts rely on Target(METHOD): the element is a method, and its enclosing element is
        // the type that declares it.
        ExecutableElement executableElement = (ExecutableElement) requestElement;
        TypeElement typeElement = (TypeElement) requestElement.getEnclosingElement();

        // get api class package name
        PackageElement packageElement = elements.getPackageOf(typeElement);
        Name packageName = packageElement.getQualifiedName();
        note("[Package Name] " + packageName.toString());

        // generate request class name
        ApiRequest request = requestElement.getAnnotation(ApiRequest.class);
        // With value "Login" the generated class is named LoginRequest.
        String name = request.value() + "Request";
        note("[Class Name] " + name);

        // method return data type
        TypeMirror returnType = executableElement.getReturnType();
        note("[Return Type] " + returnType.toString());
        // The return type must be generic, such as Call<UserInfo>, or this cast fails. Only the
        // first type argument (UserInfo here) is kept as the response body type.
        ParameterizedTypeName returnTypeName = ((ParameterizedTypeName) TypeName.get(returnType));
        List<TypeName> args = returnTypeName.typeArguments;
        TypeName typeArgName = args.get(0);
        note("[response body type] " + typeArgName.toString());

        // api method name
        Name method = executableElement.getSimpleName();

        // generate method paramargs
        List<? extends VariableElement> params = executableElement.getParameters();
        // paramArgs becomes the declaration list, with ", " after every parameter so the listener
        // parameter can follow it. paramInvokes becomes the call list, with separators only
        // between names. For (String name, int age) they become "java.lang.String name, int age, "
        // and "name, age"; with no parameters both stay empty.
        StringBuilder paramArgs = new StringBuilder();
        StringBuilder paramInvokes = new StringBuilder();
        if (params != null && !params.isEmpty()) {
            for (int i = 0; i < params.size(); i++) {
                VariableElement param = params.get(i);
                paramArgs.append(param.asType());
                paramArgs.append(" ");
                paramArgs.append(param.getSimpleName());
                paramArgs.append(", ");

                paramInvokes.append(param.getSimpleName());
                if (i < params.size() - 1) {
                    paramInvokes.append(", ");
                }
            }
        }

        // The argument order must match the eleven %s slots. For value Login on Call<UserInfo>
        // login(String name) in package app.api, this yields LoginRequest extends
        // app.api.request.Http<UserInfo>. Its request(java.lang.String name,
        // app.api.ResponseListener<UserInfo> listener) sets call = api().login(name) and enqueues
        // it with an app.api.CallbackWrapper. So Http must live in the request subpackage, and
        // ResponseListener and CallbackWrapper in the API package itself.
        String requestCls = String.format("" +
                        "// Generated code from RequestWrapper. Do not modify!\n" +
                        "package %s.request;\n" +
                        "\n" +
                        "public class %s extends %s.request.Http<%s> {\n" +
                        "    public %s(@androidx.annotation.NonNull android.app.Application application) {\n" +
                        "        super(application);\n" +
                        "    }\n" +
                        "\n" +
                        "    public void request(%s %s.ResponseListener<%s> listener) {\n" +
                        "        call = api().%s(%s);\n" +
                        "        call.enqueue(new %s.CallbackWrapper<>(listener));\n" +
                        "    }\n" +
                        "}\n",
                packageName,
                name,
                packageName,
                typeArgName,
                name,
                paramArgs,
                packageName,
                typeArgName,
                method,
                paramInvokes,
                packageName
                );
        note("\n" + requestCls);

        try {
            // The name passed here is the same package plus class name that the template writes
            // into the file.
            JavaFileObject jfo = filer.createSourceFile(packageName + ".request." + name);
            Writer writer = jfo.openWriter();
            writer.write(requestCls);
            writer.flush();
            writer.close();
        } catch (Exception ignored) {}
    }

    /**
     * NOTE diagnostics appear in the build output without failing the compilation.
     */
    private void note(String msg) {
        messager.printMessage(Diagnostic.Kind.NOTE, TAG + ":" + msg);
    }
}
