package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST backend, which can't be had here: a small server on the JDK's own
 * HTTP server that answers the seven calls CienteRestService makes, with the JSON field names its
 * reader* methods read. It keeps real state in memory, loaded from datos.txt beside it: users with
 * passwords and roles, clients with balances, top-ups that debit the balance, created users who can
 * log in, transfers between clients, and the movements all these leave.
 *
 * Start: java stubs/backend/ServidorBackend.java PORT [DATA_FILE]
 */
public class ServidorBackend {

    static final String BASE = "/SrvtrnService/negocio/managementClienteRestLocal/";
    static final String CLAVE_ERRONEA = "Usuario o clave incorrectos";

    static class Cliente {
        long id, numero;
        BigDecimal saldo, cupo;
        String nombre, apellido, razonSocial;
        final List<Movimiento> movimientos = new ArrayList<>();

        /** The available balance includes the credit limit (cupo) on top of the accounting balance. */
        BigDecimal contable() {
            return saldo.subtract(cupo);
        }
    }

    static class Usuario {
        long id, rol;
        String user, clave, nombre, mail, telefono;
        Cliente cliente;
    }

    static class Movimiento {
        long numero;
        int codigo;
        String descripcion, referencia;
        BigDecimal valor;
        Date fecha = new Date();
    }

    /** JSON text put into another JSON value as it is. */
    record Crudo(String json) {
        public String toString() {
            return json;
        }
    }

    final Map<Long, Cliente> clientes = new LinkedHashMap<>();
    final Map<String, Usuario> usuarios = new HashMap<>();
    final Map<Long, Movimiento> recargas = new HashMap<>();
    final SecureRandom aleatorio = new SecureRandom();
    long siguienteMovimiento = 1000, siguienteUsuario = 1;

    ServidorBackend(Path datos) throws IOException {
        for (String linea : Files.readAllLines(datos, StandardCharsets.UTF_8)) {
            String[] c = linea.split("\\|");
            if (c[0].equals("cliente")) {
                Cliente cliente = new Cliente();
                cliente.id = Long.parseLong(c[1]);
                cliente.numero = Long.parseLong(c[2]);
                cliente.saldo = new BigDecimal(c[3]);
                cliente.cupo = new BigDecimal(c[4]);
                cliente.nombre = c[5];
                cliente.apellido = c[6];
                cliente.razonSocial = c[7];
                clientes.put(cliente.id, cliente);
                movimiento(cliente, 3, "Saldo inicial", String.valueOf(cliente.numero), cliente.saldo);
            } else if (c[0].equals("usuario")) {
                Usuario usuario = new Usuario();
                usuario.user = c[1];
                usuario.clave = c[2];
                usuario.rol = Long.parseLong(c[3]);
                usuario.cliente = clientes.get(Long.parseLong(c[4]));
                usuario.nombre = c[5];
                usuario.mail = c[6];
                usuario.telefono = c[7];
                usuario.id = siguienteUsuario++;
                usuarios.put(usuario.user, usuario);
            }
        }
    }

    /** Starts the stand-in on 127.0.0.1:puerto (0 takes a free port). */
    public static HttpServer iniciar(int puerto, Path datos) throws IOException {
        ServidorBackend backend = new ServidorBackend(datos);
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext(BASE, backend::atender);
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws IOException {
        Path datos = Paths.get(args.length > 1 ? args[1] : "stubs/backend/datos.txt");
        HttpServer servidor = iniciar(Integer.parseInt(args[0]), datos);
        System.out.println("Backend stand-in on http://127.0.0.1:" + servidor.getAddress().getPort());
    }

    synchronized void atender(HttpExchange ex) throws IOException {
        String ruta = ex.getRequestURI().getRawPath().substring(BASE.length());
        String[] partes = ruta.split("/");
        Map<String, String> consulta = consulta(ex.getRequestURI().getRawQuery());
        String cuerpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Usuario usuario = autenticar(ex.getRequestHeaders().getFirst("Authorization"));
        String respuesta;
        switch (partes[0] + "/" + partes[1]) {
            case "buscar/clienteYCuentaContableCliente":
                respuesta = usuario == null ? errorCliente(CLAVE_ERRONEA) : cliente(usuario.cliente, usuario);
                break;
            case "buscar/ClientePorNumeroClienteParaTransferencia":
                respuesta = buscarPorNumero(Long.parseLong(consulta.get("numeroCliente")));
                break;
            case "realizar/transaccion":
                respuesta = usuario == null ? errorRespuesta(CLAVE_ERRONEA) : realizarTransaccion(usuario, cuerpo);
                break;
            case "consultar/transaccionPorNumeroTransaccion":
                respuesta = usuario == null ? errorRespuesta(CLAVE_ERRONEA)
                        : consultarTransaccion(usuario, Long.parseLong(consulta.get("numeroTransaccion")));
                break;
            case "crear/usuario":
                respuesta = usuario == null ? json("codigo", -1, "descripcionError", CLAVE_ERRONEA) : crearUsuario(usuario, partes);
                break;
            case "transferir/saldo":
                respuesta = usuario == null ? "[" + errorCliente(CLAVE_ERRONEA) + "]" : transferir(usuario, partes);
                break;
            case "consultar/movimientosDeClientePorNumClienteYNumeroMovimientos":
                respuesta = usuario == null ? "[" + errorRespuesta(CLAVE_ERRONEA) + "]"
                        : movimientos(usuario, Long.parseLong(consulta.get("numeroCliente")),
                        Integer.parseInt(consulta.get("numeroMovimientos")));
                break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
        }
        byte[] datos = respuesta.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, datos.length);
        try (OutputStream salida = ex.getResponseBody()) {
            salida.write(datos);
        }
    }

    Usuario autenticar(String cabecera) {
        if (cabecera == null || !cabecera.startsWith("Basic ")) {
            return null;
        }
        String[] par;
        try {
            par = new String(Base64.getDecoder().decode(cabecera.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Usuario usuario = usuarios.get(par[0]);
        return usuario != null && par.length == 2 && usuario.clave.equals(par[1]) ? usuario : null;
    }

    String buscarPorNumero(long numero) {
        for (Cliente cliente : clientes.values()) {
            if (cliente.numero == numero) {
                return cliente(cliente, null);
            }
        }
        return errorCliente("Cliente no encontrado");
    }

    String realizarTransaccion(Usuario usuario, String xml) {
        BigDecimal importe = new BigDecimal(etiqueta(xml, "importe"));
        Movimiento recarga = movimiento(usuario.cliente, 1, "Recarga en proceso", etiqueta(xml, "telefono"), importe);
        recargas.put(recarga.numero, recarga);
        return respuesta(recarga, usuario.cliente);
    }

    /** A pending top-up settles at its first query: debited when the balance covers it, else refused. */
    String consultarTransaccion(Usuario usuario, long numero) {
        Movimiento recarga = recargas.get(numero);
        if (recarga == null || !usuario.cliente.movimientos.contains(recarga)) {
            return errorRespuesta("Transaccion no encontrada");
        }
        Cliente cliente = usuario.cliente;
        if (recarga.codigo == 1) {
            if (recarga.valor.compareTo(cliente.saldo) <= 0) {
                cliente.saldo = cliente.saldo.subtract(recarga.valor);
                recarga.codigo = 3;
                recarga.descripcion = "Recarga exitosa";
            } else {
                recarga.codigo = 2;
                recarga.descripcion = "Saldo insuficiente";
            }
        }
        return respuesta(recarga, cliente);
    }

    String crearUsuario(Usuario creador, String[] partes) {
        // crear/usuario/{user}/{mail}/{telefono}/{idCliente}/{idTipoUsuario}/{nombre}/{idRolDispositivo}
        String user = decodificar(partes[2]);
        if (Long.parseLong(partes[5]) != creador.cliente.id) {
            return json("codigo", -1, "descripcionError", "El cliente no corresponde al usuario");
        }
        if (usuarios.containsKey(user)) {
            return json("codigo", -1, "descripcionError", "El usuario " + user + " ya existe");
        }
        Usuario nuevo = new Usuario();
        nuevo.id = siguienteUsuario++;
        nuevo.user = user;
        nuevo.mail = decodificar(partes[3]);
        nuevo.telefono = decodificar(partes[4]);
        nuevo.nombre = decodificar(partes[7]);
        nuevo.rol = Long.parseLong(partes[8]);
        nuevo.cliente = creador.cliente;
        nuevo.clave = String.valueOf(100000 + aleatorio.nextInt(900000));
        usuarios.put(user, nuevo);
        return json("usrCodigo", nuevo.id, "usrUser", nuevo.user, "usrPassword", nuevo.clave, "usrNombre", nuevo.nombre,
                "usrMail", nuevo.mail, "usrTelefono", nuevo.telefono, "usrTipoUsuarioFk", Long.parseLong(partes[6]),
                "usrRol", nuevo.rol, "usrRoldispositivoFk", nuevo.rol, "codigo", 0, "descripcionError", "");
    }

    String transferir(Usuario usuario, String[] partes) {
        // transferir/saldo/{valorContable}/{valorFee}/{idClienteDestino}
        BigDecimal valor = new BigDecimal(partes[2]);
        BigDecimal total = valor.add(new BigDecimal(partes[3]));
        Cliente origen = usuario.cliente;
        Cliente destino = clientes.get(Long.parseLong(partes[4]));
        if (destino == null) {
            return "[" + errorCliente("Cliente destino no encontrado") + "]";
        }
        if (total.compareTo(origen.saldo) > 0) {
            return "[" + errorCliente("Saldo insuficiente para transferir " + valor.toPlainString()) + "]";
        }
        origen.saldo = origen.saldo.subtract(total);
        destino.saldo = destino.saldo.add(valor);
        Movimiento enviado = movimiento(origen, 3, "Transferencia enviada", String.valueOf(destino.numero), total.negate());
        movimiento(destino, 3, "Transferencia recibida", String.valueOf(origen.numero), valor);
        return "[" + json("idCliente", origen.id, "saldoDisponible", origen.saldo, "saldoContable", origen.contable(),
                "numTransaccion", enviado.numero, "idError", 0) + "," + json("idCliente", destino.id, "saldoDisponible",
                destino.saldo, "saldoContable", destino.contable(), "numTransaccion", enviado.numero) + "]";
    }

    /** The latest movements, newest first; each carries the client's current balance. */
    String movimientos(Usuario usuario, long numeroCliente, int cantidad) {
        Cliente cliente = usuario.cliente;
        if (cliente.numero != numeroCliente) {
            return "[" + errorRespuesta("El cliente no corresponde al usuario") + "]";
        }
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<String> lista = new ArrayList<>();
        for (int i = cliente.movimientos.size() - 1; i >= 0 && lista.size() < cantidad; i--) {
            Movimiento m = cliente.movimientos.get(i);
            String detalle = json("fechaFormateada", formato.format(m.fecha), "refCliente", m.referencia,
                    "valorDisponible", m.valor, "codTransaccion", m.numero);
            lista.add(json("codigo", m.codigo, "descripcion", m.descripcion, "numTransaccion", m.numero,
                    "saldo", cliente.saldo, "detalles", new Crudo("[" + detalle + "]")));
        }
        return "[" + String.join(",", lista) + "]";
    }

    Movimiento movimiento(Cliente cliente, int codigo, String descripcion, String referencia, BigDecimal valor) {
        Movimiento m = new Movimiento();
        m.numero = siguienteMovimiento++;
        m.codigo = codigo;
        m.descripcion = descripcion;
        m.referencia = referencia;
        m.valor = valor;
        cliente.movimientos.add(m);
        return m;
    }

    String cliente(Cliente cliente, Usuario usuario) {
        String contacto = json("id", cliente.id, "primerNombre", cliente.nombre, "primerApellido", cliente.apellido,
                "razonSocial", cliente.razonSocial);
        if (usuario == null) {
            return json("id", cliente.id, "numeroCliente", cliente.numero, "contacto", new Crudo(contacto), "idError", 0);
        }
        String cuenta = json("id", cliente.id, "idCliente", cliente.id, "saldoDisponible", cliente.saldo,
                "saldoContable", cliente.contable(), "valorCupo", cliente.cupo);
        return json("id", cliente.id, "numeroCliente", cliente.numero, "idUsuario", usuario.id, "userName", usuario.user,
                "idRolUsuario", usuario.rol, "contacto", new Crudo(contacto), "cuentaContableCliente", new Crudo(cuenta),
                "idError", 0, "descripcionError", "");
    }

    String respuesta(Movimiento m, Cliente cliente) {
        return json("codigo", m.codigo, "descripcion", m.descripcion, "numTransaccion", m.numero, "saldo", cliente.saldo);
    }

    static String errorCliente(String mensaje) {
        return json("idError", -1, "descripcionError", mensaje);
    }

    static String errorRespuesta(String mensaje) {
        return json("codigo", -1, "descripcion", mensaje);
    }

    /** A JSON object from name, value pairs: strings are quoted, numbers and Crudo go in as they are. */
    static String json(Object... pares) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < pares.length; i += 2) {
            Object valor = pares[i + 1];
            sb.append(i == 0 ? "" : ",").append(texto(pares[i].toString())).append(':');
            if (valor instanceof String) {
                sb.append(texto((String) valor));
            } else if (valor instanceof BigDecimal) {
                sb.append(((BigDecimal) valor).toPlainString());
            } else {
                sb.append(valor);
            }
        }
        return sb.append('}').toString();
    }

    static String texto(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String etiqueta(String xml, String nombre) {
        Matcher m = Pattern.compile("<" + nombre + ">([^<]*)</" + nombre + ">").matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }

    static String decodificar(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, String> consulta(String q) {
        Map<String, String> mapa = new HashMap<>();
        if (q != null) {
            for (String par : q.split("&")) {
                String[] kv = par.split("=", 2);
                mapa.put(decodificar(kv[0]), kv.length > 1 ? decodificar(kv[1]) : "");
            }
        }
        return mapa;
    }
}
