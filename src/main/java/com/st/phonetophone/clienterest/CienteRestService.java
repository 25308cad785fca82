/*
 * Gives the app its calls to a remote backend. Each public method builds a URL from servidor()
 * plus a fixed path, opens an HttpURLConnection with both timeouts and, in most cases, a Basic
 * Authorization header built from the Usuario the Cliente carries. It sends the request and passes
 * the UTF-8 response stream to one of the package-private reader methods. The readers walk the
 * JSON with android.util.JsonReader by recursion, each one consuming exactly one object or array
 * and filling an entity from com.st.phonetophone.entidades. Exceptions raised inside each method's
 * try block come back as an entity whose error code is -10000, with a Spanish message, so callers
 * must check that field rather than expect an exception. The class keeps no instance state;
 * consultarTransaccionPorNumeroTransaccion does depend on the Cliente already holding a
 * RespuestaTransaccion with a transaction number.
 */
package com.st.phonetophone.clienterest;

import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.Contacto;
import com.st.phonetophone.entidades.CuentaContable;
import com.st.phonetophone.entidades.CuentaContableCliente;
import com.st.phonetophone.entidades.DetalleTransaccion;
import com.st.phonetophone.entidades.Direccion;
import com.st.phonetophone.entidades.Empresa;
import com.st.phonetophone.entidades.Impuesto;
import com.st.phonetophone.entidades.Mail;
import com.st.phonetophone.entidades.Movimiento;
import com.st.phonetophone.entidades.RespuestaTransaccion;
import com.st.phonetophone.entidades.Telefono;
import com.st.phonetophone.entidades.Usuario;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("deprecation")
public class CienteRestService {
	
    /**
     * 15 * 1000 = 15000 milliseconds. Each public method sets it as the connect timeout, so a host
     * that never answers fails after 15 seconds with an IOException, and that method returns its
     * -10000 result.
     */
    public static final int CONNECTION_TIMEOUT = 15*1000;
	//ms
	
    
    public static final int READ_TIMEOUT = 15*1000;
	//ms
    
	private static String LOGTAG="phone2phone";

	/**
	 * The backend's address: the system property phonetophone.servidor when set (the stand-in in
	 * stubs/, say), else the one the app was written for, over HTTPS since every call but one
	 * carries the user's name and password.
	 */
	static String servidor() {
		// The property is read on each call rather than cached, so a change applies to the next
		// request. Every path appended to it starts with '/', so the value is expected without a
		// trailing slash.
		return System.getProperty("phonetophone.servidor", "https://backend.example");
	}
 
	/**
	 * Fetches the logged-in customer by GET and parses it with readerCliente. The URL carries no
	 * parameters, so the server can only tell who is asking from the Basic credentials. An HTTP
	 * error status makes getInputStream throw IOException, so a rejected password and a network
	 * failure both end in the same -10000 login-error Cliente.
	 */
	public Cliente buscarClienteYCuentaContableCliente(Usuario login) {
		Log.i(LOGTAG,"buscarClienteYCuentaContableCliente");
		Cliente resultado;
		try {
			String direccion = servidor()+"/SrvtrnService/negocio/managementClienteRestLocal/buscar/clienteYCuentaContableCliente/";
			// openConnection does not contact the server yet. Method, timeouts and headers must
			// all be set before connect(), because HttpURLConnection refuses most of these
			// settings once connected.
			HttpURLConnection connection = (HttpURLConnection)(new URL(direccion)).openConnection();
			connection.setRequestMethod("GET");
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setConnectTimeout(CONNECTION_TIMEOUT);
			
			// Builds "user:clave" as Basic authentication defines it. For example, user "ana" with
			// clave "x1" gives "ana:x1", which encodes to "YW5hOngx". getBytes() here uses the
			// platform default charset.
			String nombreClaveLogin = login.getUser()+":"+login.getClave();
			// NO_WRAP keeps the Base64 text on one line. The default Android flags would append a
			// line break, which is not allowed inside a header value.
			String nombreClaveCodificado = new String(Base64.encode(nombreClaveLogin.getBytes(),Base64.NO_WRAP));
			String caracteristicas = "Basic "+nombreClaveCodificado;
			connection.setRequestProperty("Authorization", caracteristicas);
			
			connection.connect();
	
			// For a status of 400 or above, HttpURLConnection throws IOException here instead of
			// returning a stream, so the server's error body is never parsed.
			InputStream inputStream = connection.getInputStream();
			// The body is decoded as UTF-8 whatever charset the response headers name.
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
	
			// readerCliente requires the body to be a single JSON object. An array or plain text
			// makes beginObject throw, which leads to the error result below.
			resultado = readerCliente(new JsonReader(inputStreamReader));
			
			Log.i(LOGTAG,"Fin buscarClienteYCuentaContableCliente");
		} catch (IOException e) {
			// Both catch branches build the same result. The IOException branch must stay ahead of
			// the general one, because Java rejects a catch for a subclass placed after its
			// superclass.
			e.printStackTrace();
			resultado=new Cliente();
			// -10000 is the code each public method uses for a failure on the client side. A value
			// the server sends lands in the same field, so only this code marks a local failure.
			resultado.setIdError(-10000);
			resultado.setDescripcionError("Error al Iniciar Sesion");
		}catch (Exception e) {
			e.printStackTrace();
			resultado=new Cliente();
			resultado.setIdError(-10000);
			resultado.setDescripcionError("Error al Iniciar Sesion");
		}
		return resultado;
	}
 
	/**
	 * Submits a top-up as an XML POST and reads a JSON RespuestaTransaccion back. The credentials
	 * are read before the try, so a null cliente throws NullPointerException to the caller instead
	 * of returning the -10000 result.
	 */
	public RespuestaTransaccion realizarTransaccion(Cliente cliente) {
		Log.i(LOGTAG,"realizarTransaccion");
		RespuestaTransaccion resultado;
		Usuario login = cliente.getUsuarioLogin();
		
		try {
			String direccion = servidor()+"/SrvtrnService/negocio/managementClienteRestLocal/realizar/transaccion";
			
			HttpURLConnection connection = (HttpURLConnection)(new URL(direccion)).openConnection();
			connection.setRequestMethod("POST");
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setConnectTimeout(CONNECTION_TIMEOUT);
			
			String nombreClaveLogin = login.getUser()+":"+login.getClave();
			String nombreClaveCodificado = new String(Base64.encode(nombreClaveLogin.getBytes(),Base64.NO_WRAP));
			String caracteristicas = "Basic "+nombreClaveCodificado;
			connection.setRequestProperty("Authorization", caracteristicas);
			// Declares the request body as XML. The response is still parsed as JSON below.
			connection.setRequestProperty("Content-Type", "application/xml"); 
			
			// The amount passes through double, so Double.toString decides its text. 5 becomes
			// "5.0", 12.5 stays "12.5", and values of ten million or more switch to exponent form,
			// so 10000000 is sent as "1.0E7".
			String monto = Double.toString(cliente.getRecargaMonto().doubleValue());
			// Only importe and telefono vary. Product id 1300, -1 for id_host and the three device
			// fields, and the device name "android" are fixed. The phone value is inserted as its
			// toString() text.
			String xmlCadena= 
					"<transaccion>\n"+
					"\t<producto>\n"+
					"\t\t<id>1300</id>\n"+
					"\t\t<importe>"+monto+"</importe>\n"+
					"\t\t<telefono>"+cliente.getRecargaTelefono()+"</telefono>\n"+
					"\t\t<id_host>-1</id_host>\n"+
					"\t</producto>\n"+
					"\t<equipo>\n"+
					"\t\t<ip_publica>-1</ip_publica>\n"+
					"\t\t<ip_privada>-1</ip_privada>\n"+
					"\t\t<identificador>-1</identificador>\n"+
					"\t\t<nombre>android</nombre>\n"+
					"\t</equipo>\t\n"+
					"</transaccion>";
			// The XML is turned into bytes with the platform default charset.
			byte[] postData  = xmlCadena.getBytes();
			// setDoOutput(true) must come before getOutputStream(), which otherwise throws
			// ProtocolException.
			connection.setDoOutput(true);
			// getOutputStream() opens the connection itself, which is why this method never calls
			// connect().
			OutputStream os = connection.getOutputStream();
			os.write(postData);
			os.flush();
			// The stream is closed before getInputStream() is called, so the whole request body is
			// sent before the reply is awaited.
			os.close();
			
			InputStream inputStream = connection.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
	
			// The reply must be one JSON object, parsed with the same reader used for the
			// transaction lookup.
			resultado = readerRespuestaTransaccion(new JsonReader(inputStreamReader));
	
			Log.i(LOGTAG,"Fin realizarTransaccion");
		} catch (IOException e) {
			e.printStackTrace();
			resultado=new RespuestaTransaccion();
			resultado.setCodigo(-10000);
			resultado.setDescripcion("Error al realizar la transaccion");
		}catch (Exception e) {
			e.printStackTrace();
			resultado=new RespuestaTransaccion();
			resultado.setCodigo(-10000);
			resultado.setDescripcion("Error al realizar la transaccion");
		}
	
		return resultado;
	}
	
	/**
	 * Looks up a transaction by GET, using the number stored on the Cliente's
	 * getRtRealizarTransaccion(). The URL is built before the try, so a Cliente without that
	 * stored response throws NullPointerException to the caller.
	 */
	public RespuestaTransaccion consultarTransaccionPorNumeroTransaccion(Cliente cliente) {
		Log.i(LOGTAG,"consultarTransaccionPorNumeroTransaccion");
		RespuestaTransaccion resultado;
		Usuario login = cliente.getUsuarioLogin();
		// The number goes into the query string as-is. For example, transaction 4521 gives
		// "...transaccionPorNumeroTransaccion?numeroTransaccion=4521".
		String direccion = servidor()+"/SrvtrnService/negocio/managementClienteRestLocal/consultar/transaccionPorNumeroTransaccion?numeroTransaccion="+cliente.getRtRealizarTransaccion().getNumTransaccion();
		
		
		try {
			HttpURLConnection connection = (HttpURLConnection)(new URL(direccion)).openConnection();
			connection.setRequestMethod("GET");
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setConnectTimeout(CONNECTION_TIMEOUT);
			
			String nombreClaveLogin = login.getUser()+":"+login.getClave();
			String nombreClaveCodificado = new String(Base64.encode(nombreClaveLogin.getBytes(),Base64.NO_WRAP));
			String caracteristicas = "Basic "+nombreClaveCodificado;
			connection.setRequestProperty("Authorization", caracteristicas);
			connection.setRequestProperty("Content-Type", "application/xml"); 
			
			connection.connect();
	
			InputStream inputStream = connection.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
	
			// The server's codigo and descripcion come back in the same fields that the error
			// branches below fill with -10000.
			resultado = readerRespuestaTransaccion(new JsonReader(inputStreamReader));
	
			Log.i(LOGTAG,"Fin consultarTransaccionPorNumeroTransaccion");
		} catch (IOException e) {
			e.printStackTrace();
			resultado=new RespuestaTransaccion();
			resultado.setCodigo(-10000);
			resultado.setDescripcion("Error al consultar transaccion");
		}catch (Exception e) {
			e.printStackTrace();
			resultado=new RespuestaTransaccion();
			resultado.setCodigo(-10000);
			resultado.setDescripcion("Error al consultar transaccion");
		}
	
		return resultado;
	}
 
	/**
	 * Asks the backend to create a dependent user under this customer, with every value carried in
	 * URL path segments and a POST without a body. If the caller's role id is not 15, no request
	 * is made and the result carries -10001, so callers can tell a refused role from a -10000
	 * failure.
	 */
	public Usuario crearUsuario(Cliente clienteParaCrear) {
		Log.i(LOGTAG,"crearUsuario");
		Usuario resultado;

		// solo el rol de usuario con este id puede crear usuarios
		Long idRolCreador=15L;
		
		Usuario login = clienteParaCrear.getUsuarioLogin();
		try {
			// compareTo is used because both sides are Long objects, and == would compare
			// references. A null getIdRolUsuario() throws NullPointerException here, which the
			// catch below turns into -10000.
			if(clienteParaCrear.getIdRolUsuario().compareTo(idRolCreador)==0){
				Usuario nuevoUsuario = clienteParaCrear.getUsuarioNuevo();
				String usuarioNuevoUser = nuevoUsuario.getUser();
				String usuarioNuevoMail = nuevoUsuario.getMail();
				String usuarioNuevoTelefono = nuevoUsuario.getTelefono();
				Long idClienteParaCrear = clienteParaCrear.getId();
				// These two ids are sent with every new user: tipo 1 and rol dispositivo 16.
				Long idTipoUsuario = 1L;
				Long idRolDispositivo = 16L; 
				// URLEncoder uses form encoding, so a space becomes '+' rather than %20. "Ana
				// Ruiz" is sent as "Ana+Ruiz", and a '/' becomes %2F, so a value cannot add
				// segments. A null value makes encode throw NullPointerException, which ends in
				// the -10000 result.
				String encodedName = URLEncoder.encode(nuevoUsuario.getNombre(), "UTF-8");
				// The segment order is user, mail, telefono, customer id, tipo, nombre, rol
				// dispositivo. The two Long values are appended unencoded, as digits, or as "null"
				// when absent.
				String direccion = servidor()+"/SrvtrnService/negocio/managementClienteRestLocal/crear/usuario/"+
					URLEncoder.encode(usuarioNuevoUser, "UTF-8")+"/"+
					URLEncoder.encode(usuarioNuevoMail, "UTF-8")+"/"+
					URLEncoder.encode(usuarioNuevoTelefono, "UTF-8")+"/"+
					idClienteParaCrear+"/"+
					idTipoUsuario+"/"+
					encodedName+"/"+
					idRolDispositivo;
				
				HttpURLConnection connection = (HttpURLConnection)(new URL(direccion)).openConnection();
				// POST with no body and setDoOutput never set: the server gets all of its data
				// from the path.
				connection.setRequestMethod("POST");
				connection.setReadTimeout(READ_TIMEOUT);
				connection.setConnectTimeout(CONNECTION_TIMEOUT);
				
				String nombreClaveLogin = login.getUser()+":"+login.getClave();
				String nombreClaveCodificado = new String(Base64.encode(nombreClaveLogin.getBytes(),Base64.NO_WRAP));
				String caracteristicas = "Basic "+nombreClaveCodificado;
				
				connection.setRequestProperty("Authorization", caracteristicas);
				
		
				connection.connect();
		
				InputStream inputStream = connection.getInputStream();
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
		
				// The reply is parsed with readerUsuario, which expects the server's usr-prefixed
				// key names.
				resultado = readerUsuario(new JsonReader(inputStreamReader));
			}else{
				resultado=new Usuario();
				resultado.setIdError(-10001);
				resultado.setDescripcionError("Los Usuarios Dependientes no pueden crear usuarios. Por favor consulte con el usuario principal movil");
			}
			// Logged on both branches, including the local refusal.
			Log.i(LOGTAG,"fin crearUsuario");
		} catch (IOException e) {
			e.printStackTrace();
			resultado=new Usuario();
			resultado.setIdError(-10000);
			resultado.setDescripcionError("Error al crear usuario");
		}catch (Exception e) {
			e.printStackTrace();
			resultado=new Usuario();
			resultado.setIdError(-10000);
			resultado.setDescripcionError("Error al crear usuario");
		}
		
		return resultado;
	}

	/**
	 * Busca, sin autenticacion, el cliente destino de una transferencia de saldo
	 * por su numero de cliente.
	 */
	public Cliente buscarClientePorNumeroClienteParaTransferencia(Long numeroClienteBusqueda) {
		Log.i(LOGTAG,"buscarClientePorNumeroClienteParaTransferencia");
		Cliente resultado;
		
		// The customer number goes into the query as its toString(). For example, 1002 gives
		// "?numeroCliente=1002", and a null argument sends the text "null".
		String direccion = servidor()+"/SrvtrnService/negocio/managementClienteRestLocal/buscar/ClientePorNumeroClienteParaTransferencia?numeroCliente="+numeroClienteBusqueda;
		
		
		try {
			// No Authorization header is set on this connection.
			HttpURLConnection connection = (HttpURLConnection)(new URL(direccion)).openConnection();
			connection.setRequestMethod("GET");
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setConnectTimeout(CONNECTION_TIMEOUT);
			
			// Sets a Content-Type header although this GET sends no body.
			connection.setRequestProperty("Content-Type", "application/xml"); 
			
			
			connection.connect();
	
			InputStream inputStream = connection.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
	
			// Uses the same parser as the login lookup, so the destination customer gets whichever
			// of those fields the server includes.
			resultado = readerCliente(new JsonReader(inputStreamReader));
	
			Log.i(LOGTAG,"Fin buscarClientePorNumeroClienteParaTransferencia");
		} catch (IOException e) {
			e.printStackTrace();
			resultado=new Cliente();
			resultado.setIdError(-10000);
			resultado.setDescripcionError("Error al buscar cliente para transferir saldo");
		}catch (Exception e) {
			e.printStackTrace();
			resultado=new Cliente();
			resultado.setIdError(-10000);
			resultado.setDescripcionError("Error al buscar cliente para transferir saldo");
		}
	
		return resultado;
	}
	
	/**
	 * Moves balance to another customer by POST, with the amount, the fee and the destination id
	 * as path segments. The reply is a JSON array of Movimiento. The movement fields are read
	 * before the try, so a null cliente or a null getMovimientoTransferenciaNueva() throws to the
	 * caller.
	 */
	public Movimiento[] transferirSaldo(Cliente cliente){
		Log.i(LOGTAG,"transferirSaldo");
		Movimiento [] respuesta;
		Usuario login = cliente.getUsuarioLogin();
		Movimiento nuevoMovimientoTransferir = cliente.getMovimientoTransferenciaNueva();
		BigDecimal valorContable = nuevoMovimientoTransferir.getValorContable();
		BigDecimal valorFee = nuevoMovimientoTransferir.getValorFee();
		Long idClienteDestino= nuevoMovimientoTransferir.getIdCliente();
		// BigDecimal.toString keeps the scale. For example, valorContable 25.50, valorFee 0.75 and
		// destination 88 give ".../transferir/saldo/25.50/0.75/88". A null amount becomes the
		// segment "null".
		String direccion = servidor()+"/SrvtrnService/negocio/managementClienteRestLocal/transferir/saldo/"+valorContable+"/"+valorFee+"/"+idClienteDestino;
		
		try {
			HttpURLConnection connection = (HttpURLConnection)(new URL(direccion)).openConnection();
			connection.setRequestMethod("POST");
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setConnectTimeout(CONNECTION_TIMEOUT);
			
			
			String nombreClaveLogin = login.getUser()+":"+login.getClave();
			String nombreClaveCodificado = new String(Base64.encode(nombreClaveLogin.getBytes(),Base64.NO_WRAP));
			String caracteristicas = "Basic "+nombreClaveCodificado;
			connection.setRequestProperty("Authorization", caracteristicas);
			
			
			connection.connect();
	
			InputStream inputStream = connection.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
	
			// readerMovimientos returns null for an empty array. The caller can therefore receive
			// null, a one-element error array or the parsed movements.
			respuesta = readerMovimientos(new JsonReader(inputStreamReader));
	
			Log.i(LOGTAG,"Fin transferirSaldo");
		} catch (IOException e) {
			e.printStackTrace();
			// On failure the result is a one-element array, so callers can read the error from
			// respuesta[0] just as they would read a real movement.
			respuesta=new Movimiento[1];
			respuesta[0]=new Movimiento();
			respuesta[0].setIdError(-10000);
			respuesta[0].setDescripcionError("Error al Transferir Saldo");
		}catch (Exception e) {
			e.printStackTrace();
			respuesta=new Movimiento[1];
			respuesta[0]=new Movimiento();
			respuesta[0].setIdError(-10000);
			respuesta[0].setDescripcionError("Error al Transferir Saldo");
		}
	
		return respuesta;
	}

	

	/**
	 * Fetches a customer's latest movements by GET. Both values go into the query: customer 1002
	 * with 10 movements gives "?numeroCliente=1002&numeroMovimientos=10". Unlike the methods
	 * above, every read from cliente happens inside the try.
	 */
	public RespuestaTransaccion[] consultarMovimientosDeClientePorNumClienteYNumeroMovimientos(Cliente cliente){
		Log.i(LOGTAG,"consultarMovimientosDeClientePorNumClienteYNumeroMovimientos");		
		RespuestaTransaccion[] resultados;
		try{
			Long numeroCliente = cliente.getNumeroCliente();
			int numeroMovimiento = cliente.getNumeroMovimientos();
			
			String direccion = servidor()+"/SrvtrnService/negocio/managementClienteRestLocal/" + 
					"consultar/movimientosDeClientePorNumClienteYNumeroMovimientos?numeroCliente="+numeroCliente+"&numeroMovimientos="+numeroMovimiento;
			HttpURLConnection connection = (HttpURLConnection)(new URL(direccion)).openConnection();
			connection.setRequestMethod("GET");
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setConnectTimeout(CONNECTION_TIMEOUT);
	
			// Because the login is read inside the try, a Cliente without a login produces the
			// -10000 result here rather than an exception.
			Usuario login = cliente.getUsuarioLogin();
			String nombreClaveLogin = login.getUser()+":"+login.getClave();
			String nombreClaveCodificado = new String(Base64.encode(nombreClaveLogin.getBytes(),Base64.NO_WRAP));
			String caracteristicas = "Basic "+nombreClaveCodificado;
			connection.setRequestProperty("Authorization", caracteristicas);
			connection.setRequestProperty("Content-Type", "application/xml"); 
			
			
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
			// The body must be a JSON array of transaction objects. An empty array yields null,
			// not a zero-length array.
			resultados = readerRespuestaTransacciones(new JsonReader(inputStreamReader));
			Log.i(LOGTAG,"Fin consultarMovimientosDeClientePorNumClienteYNumeroMovimientos");
		} catch (IOException e) {
			e.printStackTrace();
			// The failure is wrapped in a one-element array, the same shape transferirSaldo uses.
			resultados=new RespuestaTransaccion[1];
			resultados[0]=new RespuestaTransaccion();
			resultados[0].setCodigo(-10000);
			resultados[0].setDescripcion("Error al consultar movimientos");
		}catch (Exception e) {
			e.printStackTrace();
			resultados=new RespuestaTransaccion[1];
			resultados[0]=new RespuestaTransaccion();
			resultados[0].setCodigo(-10000);
			resultados[0].setDescripcion("Error al consultar movimientos");
		}
		
		return resultados;
	}
	
	
	/**
	 * Every reader in this class follows one pattern. It reads each key, consumes the value with
	 * the matching next* call only when the key is known and the value is not JSON null, and
	 * otherwise skips the value. A null or unknown value therefore leaves the entity's default,
	 * and a repeated key overwrites the earlier value. A value of the wrong kind makes next*
	 * throw, which aborts the whole parse and makes the public caller return its -10000 result.
	 */
	Cliente readerCliente(JsonReader reader) throws IOException,Exception{
		Cliente result=new Cliente();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			// The continue after each match is required. Falling through to skipValue would
			// consume the next key's name and put the reader out of step.
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;
			}
			if (name.equals("userName") && reader.peek()!= JsonToken.NULL) {	
				result.setUserName(reader.nextString());
				continue;
			}
			// Nested objects are handed to another reader while the reader is positioned at their
			// '{'. That reader consumes the whole object and returns at the next key.
			if (name.equals("cuentaContable") && reader.peek()!= JsonToken.NULL) {	
				result.setCuentaContable(readerCuentaContable(reader));
				continue;
			}
			if (name.equals("idPerfil") && reader.peek()!= JsonToken.NULL) {
				result.setIdPerfil(reader.nextLong());	
				continue;
			}
			if (name.equals("nombreTipoCliente") && reader.peek()!= JsonToken.NULL) {
				result.setNombreTipoCliente(reader.nextString());
				continue;
			}
			if (name.equals("empresa") && reader.peek()!= JsonToken.NULL) {
				result.setEmpresa(readerEmpresa(reader));
				continue;	
			}
			if (name.equals("cuentaContableCliente") && reader.peek()!= JsonToken.NULL) {						
				result.setCuentaContableCliente(readerCuentaContableCliente(reader));
				continue;	
			}
			// personaContacto and contacto have the same structure and share readerContacto.
			if (name.equals("personaContacto") && reader.peek()!= JsonToken.NULL) {
				result.setPersonaContacto(readerContacto(reader));
				continue;	
			}
			if (name.equals("contacto") && reader.peek()!= JsonToken.NULL) {
				result.setContacto(readerContacto(reader));
				continue;
			}
			if (name.equals("numeroCliente") && reader.peek()!= JsonToken.NULL) {
				result.setNumeroCliente(reader.nextLong());
				continue;	
			}
			if (name.equals("idUsuario") && reader.peek()!= JsonToken.NULL) {
				result.setIdUsuario(reader.nextLong());
				continue;	
			}
			if (name.equals("arbol") && reader.peek()!= JsonToken.NULL) {
				result.setArbol(reader.nextString());
				continue;	
			}
			if (name.equals("idBodega") && reader.peek()!= JsonToken.NULL) {
				result.setIdBodega(reader.nextLong());
				continue;	
			}
			if (name.equals("idEstadoUsuario") && reader.peek()!= JsonToken.NULL) {
				result.setIdEstadoUsuario(reader.nextLong());
				continue;	
			}
			if (name.equals("idPadre") && reader.peek()!= JsonToken.NULL) {
				result.setIdPadre(reader.nextLong());
				continue;	
			}
			if (name.equals("idRolUsuario") && reader.peek()!= JsonToken.NULL) {
				result.setIdRolUsuario(reader.nextLong());
				continue;	
			}
			if (name.equals("idTipoCliente") && reader.peek()!= JsonToken.NULL) {
				result.setIdTipoCliente(reader.nextLong());
				continue;	
			}
			// nextInt throws NumberFormatException for a value outside the int range or with a
			// fraction.
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;
			}
			// Consumes the whole value, including a nested object or array, so that the loop
			// resumes at the next key.
			reader.skipValue();
		}
	    // Consumes the closing '}', so that a reader one level up continues at its next key.
	    reader.endObject();
	    return result;
	}
	
	/**
	 * Parses an account. The balances are read as double and wrapped with BigDecimal.valueOf,
	 * which uses the double's shortest text. JSON 0.1 becomes BigDecimal 0.1 rather than the long
	 * binary expansion, and JSON 10 becomes 10.0 with scale 1.
	 */
	CuentaContable readerCuentaContable(JsonReader reader) throws IOException,Exception{
		CuentaContable result=new CuentaContable();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;
			}
			if (name.equals("idEmpresa") && reader.peek()!= JsonToken.NULL) {
				result.setIdEmpresa(reader.nextLong());
				continue;
			}
			if (name.equals("saldoContable") && reader.peek()!= JsonToken.NULL) {
				result.setSaldoContable(BigDecimal.valueOf(reader.nextDouble()));
				continue;	
			}
			if (name.equals("saldoDisponible") && reader.peek()!= JsonToken.NULL) {
				result.setSaldoDisponible(BigDecimal.valueOf(reader.nextDouble()));
				continue;	
			}
			if (name.equals("idTipoCuentaContable") && reader.peek()!= JsonToken.NULL) {
				result.setIdTipoCuentaContable(reader.nextLong());
				continue;	
			}
			if (name.equals("nombreCuenta") && reader.peek()!= JsonToken.NULL) {
				result.setNombreCuenta(reader.nextString());
				continue;
			}
			if (name.equals("numeroCuenta") && reader.peek()!= JsonToken.NULL) {
				result.setNumeroCuenta(reader.nextLong());
				continue;
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;	
			}
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;	
			}
			reader.skipValue();
	    }
	    reader.endObject();
		return result;
	}
	
	/**
	 * Parses the company object, handing its impuestos array to readerImpuestos. The numeric
	 * settings are read with nextLong, so a fractional value such as 2.5 throws and ends the
	 * parse.
	 */
	Empresa readerEmpresa(JsonReader reader) throws IOException,Exception{
		Empresa result=new Empresa();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;	
			}
			if (name.equals("impuestos") && reader.peek()!= JsonToken.NULL) {
				result.setImpuestos(readerImpuestos(reader));
				continue;	
			}
			if (name.equals("idCliente") && reader.peek()!= JsonToken.NULL) {
				result.setIdCliente(reader.nextLong());
				continue;	
			}
			if (name.equals("descripcion") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcion(reader.nextString());
				continue;	
			}
			if (name.equals("nombre") && reader.peek()!= JsonToken.NULL) {
				result.setNombre(reader.nextString());
				continue;	
			}
			if (name.equals("idPais") && reader.peek()!= JsonToken.NULL) {
				result.setIdPais(reader.nextLong());
				continue;	
			}
			if (name.equals("comisionIngreso") && reader.peek()!= JsonToken.NULL) {
				result.setComisionIngreso(reader.nextLong());
				continue;
			}
			if (name.equals("intervaloCreacion") && reader.peek()!= JsonToken.NULL) {
				result.setIntervaloCreacion(reader.nextLong());
				continue;
			}
			if (name.equals("tamanioMaximo") && reader.peek()!= JsonToken.NULL) {
				result.setTamanioMaximo(reader.nextLong());
				continue;	
			}
			if (name.equals("tamanioMinimo") && reader.peek()!= JsonToken.NULL) {
				result.setTamanioMinimo(reader.nextLong());
				continue;	
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;	
			}
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;	
			}			
			reader.skipValue();
	    }
	    reader.endObject();
	    return result;
	}
	
	/**
	 * Reads one JSON array of tax objects. The reader must be at '[', and hasNext turns false at
	 * ']'. An empty array returns null, not a zero-length array, so getImpuestos() must be checked
	 * for null.
	 */
	Impuesto[] readerImpuestos(JsonReader reader) throws IOException,Exception{
		Impuesto[] resultado = null;
		List<Impuesto> list = new ArrayList<Impuesto>();

		reader.beginArray();
		while (reader.hasNext())
			list.add(readerImpuesto(reader));	
		if (list.size() > 0)
			resultado = list.toArray(new Impuesto[list.size()]);
		
		reader.endArray();
	  	return resultado;
	}
	
	/**
	 * Parses one tax. fecha is read as milliseconds since the epoch, as the java.util.Date
	 * constructor expects, so a date sent as text makes nextLong throw.
	 */
	Impuesto readerImpuesto(JsonReader reader) throws IOException,Exception{
		Impuesto result=new Impuesto();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;
			}
			if (name.equals("fecha") && reader.peek()!= JsonToken.NULL) {
				Long date = reader.nextLong();
				result.setFecha(new Date(date));
				continue;	
			}		
			if (name.equals("idEstado") && reader.peek()!= JsonToken.NULL) {
				result.setIdEstado(reader.nextLong());
				continue;	
			}
			if (name.equals("descripcionTipoImpuesto") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionTipoImpuesto(reader.nextString());
				continue;
			}
			if (name.equals("idPais") && reader.peek()!= JsonToken.NULL) {
				result.setIdPais(reader.nextLong());
				continue;
			}
			if (name.equals("idTipoImpuesto") && reader.peek()!= JsonToken.NULL) {
				result.setIdTipoImpuesto(reader.nextLong());
				continue;
			}
			if (name.equals("porcentaje") && reader.peek()!= JsonToken.NULL) {
				// The percentage takes the same double to BigDecimal.valueOf path as the balances,
				// so JSON 12 becomes 12.0.
				result.setPorcentaje(BigDecimal.valueOf(reader.nextDouble()));
				continue;
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;
			}
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;
			}
			reader.skipValue();
	    }
	    reader.endObject();
	    return result;
	}

	/**
	 * Parses the customer's own account, whose amounts use the same double to BigDecimal.valueOf
	 * conversion as readerCuentaContable.
	 */
	CuentaContableCliente readerCuentaContableCliente(JsonReader reader) throws IOException,Exception{
		CuentaContableCliente result=new CuentaContableCliente();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;
			}
			if (name.equals("idEmpresa") && reader.peek()!= JsonToken.NULL) {
				result.setIdEmpresa(reader.nextLong());
				continue;
			}		
			if (name.equals("valorCupo") && reader.peek()!= JsonToken.NULL) {
				result.setValorCupo(BigDecimal.valueOf(reader.nextDouble()));
				continue;
			}
			if (name.equals("saldoContable") && reader.peek()!= JsonToken.NULL) {
				result.setSaldoContable(BigDecimal.valueOf(reader.nextDouble()));
				continue;
			}
			if (name.equals("saldoDisponible") && reader.peek()!= JsonToken.NULL) {
				result.setSaldoDisponible(BigDecimal.valueOf(reader.nextDouble()));
				continue;	
			}
			if (name.equals("idCliente") && reader.peek()!= JsonToken.NULL) {
				result.setIdCliente(reader.nextLong());
				continue;
			}
			if (name.equals("idTipoCupo") && reader.peek()!= JsonToken.NULL) {
				result.setIdTipoCupo(reader.nextLong());
				continue;
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;
			}
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;

			}
			reader.skipValue();
	    }
	    reader.endObject();
	    return result;
	}
	
	/**
	 * Parses a contact. telefono, mail and direccion are arrays handed to the plural readers, so
	 * an empty array leaves the matching field null. fechaRegistro is epoch milliseconds.
	 */
	Contacto readerContacto(JsonReader reader) throws IOException,Exception{
		Contacto result=new Contacto();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;
			}
			if (name.equals("telefono") && reader.peek()!= JsonToken.NULL) {
				result.setTelefono(readerTelefonos(reader));
				continue;
			}		
			if (name.equals("mail") && reader.peek()!= JsonToken.NULL) {
				result.setMail(readerMails(reader));
				continue;
			}
			if (name.equals("direccion") && reader.peek()!= JsonToken.NULL) {
				result.setDireccion(readerDirecciones(reader));
				continue;
			}
			if (name.equals("fechaRegistro") && reader.peek()!= JsonToken.NULL) {
				Long datetime = reader.nextLong();
				result.setFechaRegistro(new java.util.Date(datetime));
				continue;
			}
			if (name.equals("idTipoIdentificacion") && reader.peek()!= JsonToken.NULL) {
				result.setIdTipoIdentificacion(reader.nextLong());
				continue;	
			}
			if (name.equals("idUsuario") && reader.peek()!= JsonToken.NULL) {
				result.setIdUsuario(reader.nextLong());
				continue;
			}
			if (name.equals("identificacion") && reader.peek()!= JsonToken.NULL) {
				result.setIdentificacion(reader.nextString());
				continue;
			}
			if (name.equals("primerApellido") && reader.peek()!= JsonToken.NULL) {
				result.setPrimerApellido(reader.nextString());
				continue;
			}
			if (name.equals("primerNombre") && reader.peek()!= JsonToken.NULL) {
				result.setPrimerNombre(reader.nextString());
				continue;
			}
			if (name.equals("razonSocial") && reader.peek()!= JsonToken.NULL) {
				result.setRazonSocial(reader.nextString());
				continue;
			}
			if (name.equals("segundoApellido") && reader.peek()!= JsonToken.NULL) {
				result.setSegundoApellido(reader.nextString());
				continue;
			}
			if (name.equals("segundoNombre") && reader.peek()!= JsonToken.NULL) {
				result.setSegundoNombre(reader.nextString());
				continue;
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;
			}
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;
			}
			reader.skipValue();
	    }
		
	    reader.endObject();
	    
	    return result;
	}
	
	/**
	 * Reads an array of phone objects. An empty array returns null.
	 */
	Telefono[] readerTelefonos(JsonReader reader) throws IOException,Exception{
		Telefono[] resultado=null;
		List<Telefono> list=new ArrayList<Telefono>();
		
		reader.beginArray();
		while (reader.hasNext())
			list.add(readerTelefono(reader));
		if (list.size()>0)
			resultado=list.toArray(new Telefono[list.size()]);
		
		reader.endArray();
		
		return resultado;
	}
	
	/**
	 * Parses one phone entry. Its number is read with nextString, which also accepts a JSON number
	 * and returns that number's text.
	 */
	Telefono readerTelefono(JsonReader reader) throws IOException,Exception{
		Telefono result=new Telefono();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;
			}
			if (name.equals("telefono") && reader.peek()!= JsonToken.NULL) {
				result.setTelefono(reader.nextString());
				continue;
			}
			if (name.equals("idContacto") && reader.peek()!= JsonToken.NULL) {
				result.setIdContacto(reader.nextLong());
				continue;
			}
			if (name.equals("idEstado") && reader.peek()!= JsonToken.NULL) {
				result.setIdEstado(reader.nextLong());
				continue;
			}
			if (name.equals("idTipoTelefono") && reader.peek()!= JsonToken.NULL) {
				result.setIdTipoTelefono(reader.nextLong());
				continue;
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;
			}
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;
			}
			reader.skipValue();
	    }
	    reader.endObject();
	    return result;
	}

	/**
	 * Reads an array of mail objects. An empty array returns null.
	 */
	Mail[] readerMails(JsonReader reader) throws IOException,Exception{
		Mail[] resultado=null;
		List<Mail> list = new ArrayList<Mail>();

		reader.beginArray();
		while (reader.hasNext())
			list.add(readerMail(reader));	
		if (list.size() > 0)
			resultado = list.toArray(new Mail[list.size()]);

		reader.endArray();
		
		return resultado;
	}
	
	/**
	 * Parses one mail entry. Besides the common error keys, it knows only the four keys below.
	 */
	Mail readerMail(JsonReader reader) throws IOException,Exception{
		Mail result=new Mail();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;
			}
			if (name.equals("idContacto") && reader.peek()!= JsonToken.NULL) {
				result.setIdContacto(reader.nextLong());	
				continue;
			}
			if (name.equals("idEstado") && reader.peek()!= JsonToken.NULL) {
				result.setIdEstado(reader.nextLong());
				continue;	
			}
			if (name.equals("mail") && reader.peek()!= JsonToken.NULL) {
				result.setMail(reader.nextString());
				continue;	
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;	
			}
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;
			}
			
			reader.skipValue();
	    }
	    
	    reader.endObject();
	    return result;
	}
	
	/**
	 * Reads an array of address objects. An empty array returns null.
	 */
	Direccion[] readerDirecciones(JsonReader reader) throws IOException,Exception{
		Direccion[] resultado=null;
		List<Direccion> list = new ArrayList<Direccion>();

		reader.beginArray();
		while (reader.hasNext())
			list.add(readerDireccion(reader));	
		if (list.size() > 0)
			resultado = list.toArray(new Direccion[list.size()]);

		reader.endArray();
	  	return resultado;

	}
	
	/**
	 * Parses one address. The place names are read as text, and the matching codes as longs.
	 */
	Direccion readerDireccion(JsonReader reader) throws IOException,Exception{
		Direccion result=new Direccion();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;
			}
			if (name.equals("pais") && reader.peek()!= JsonToken.NULL) {
				result.setPais(reader.nextString());
				continue;
			}
			if (name.equals("provincia") && reader.peek()!= JsonToken.NULL) {
				result.setProvincia(reader.nextString());
				continue;
			}
			if (name.equals("ciudad") && reader.peek()!= JsonToken.NULL) {
				result.setCiudad(reader.nextString());
				continue;
			}
			if (name.equals("referencia") && reader.peek()!= JsonToken.NULL) {
				result.setReferencia(reader.nextString());
				continue;
			}
			if (name.equals("idContacto") && reader.peek()!= JsonToken.NULL) {
				result.setIdContacto(reader.nextLong());
				continue;
			}
			if (name.equals("idEstado") && reader.peek()!= JsonToken.NULL) {
				result.setIdEstado(reader.nextLong());
				continue;
			}
			if (name.equals("direccion") && reader.peek()!= JsonToken.NULL) {
				result.setDireccion(reader.nextString());
				continue;
			}
			if (name.equals("barrio") && reader.peek()!= JsonToken.NULL) {
				result.setBarrio(reader.nextString());
				continue;
			}
			if (name.equals("idCodigoCiudad") && reader.peek()!= JsonToken.NULL) {
				result.setIdCodigoCiudad(reader.nextLong());
				continue;
			}
			if (name.equals("idCodigoPais") && reader.peek()!= JsonToken.NULL) {
				result.setIdCodigoPais(reader.nextLong());	
				continue;
			}
			if (name.equals("idCodigoProvincia") && reader.peek()!= JsonToken.NULL) {
				result.setIdCodigoProvincia(reader.nextLong());
				continue;
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;
			}
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;
			}
			reader.skipValue();
	    }

	    reader.endObject();
	    return result;
	    
	}
	
	/**
	 * Reads the top-level array sent for the movements query. An empty array returns null.
	 */
	RespuestaTransaccion[] readerRespuestaTransacciones(JsonReader reader) throws IOException,Exception{
		RespuestaTransaccion[] resultado=null;
		List<RespuestaTransaccion> list = new ArrayList<RespuestaTransaccion>();
		reader.beginArray();
		while (reader.hasNext())
			list.add(readerRespuestaTransaccion(reader));	
		if (list.size() > 0)
			resultado = list.toArray(new RespuestaTransaccion[list.size()]);
		reader.endArray();
		
		return resultado;
	}
	
	/**
	 * Parses a transaction reply. It has no idError or descripcionError keys: the server reports
	 * its outcome through codigo and descripcion, the same fields the client error paths fill.
	 * saldo stays a double here.
	 */
	RespuestaTransaccion readerRespuestaTransaccion(JsonReader reader) throws IOException,Exception{
		RespuestaTransaccion respuestaTransaccion=new RespuestaTransaccion();
		
		reader.beginObject();
	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("codigo") && reader.peek()!= JsonToken.NULL) {
				respuestaTransaccion.setCodigo(reader.nextInt());
				continue;
			}
			if (name.equals("descripcion") && reader.peek()!= JsonToken.NULL) {
				respuestaTransaccion.setDescripcion(reader.nextString());
				continue;
			}
			if (name.equals("detalles") && reader.peek()!= JsonToken.NULL) {
				respuestaTransaccion.setDetalles(readerDetalleTransacciones(reader));
				continue;
			}
			if (name.equals("saldo") && reader.peek()!= JsonToken.NULL) {
				respuestaTransaccion.setSaldo(reader.nextDouble());
				continue;
			}
			if (name.equals("numTransaccion") && reader.peek()!= JsonToken.NULL) {
				respuestaTransaccion.setNumTransaccion(reader.nextLong());
				continue;
			}
			reader.skipValue();
	    }
	    reader.endObject();
	    return respuestaTransaccion;
	}
	
	/**
	 * Reads the detalles array of a transaction reply. An empty array returns null.
	 */
	DetalleTransaccion[] readerDetalleTransacciones(JsonReader reader) throws IOException,Exception{
		DetalleTransaccion[] resultado=null;
		List<DetalleTransaccion> list = new ArrayList<DetalleTransaccion>();
		reader.beginArray();
		while (reader.hasNext())
			list.add(readerDetalleTransaccion(reader));	
		if (list.size() > 0)
			resultado = list.toArray(new DetalleTransaccion[list.size()]);
		reader.endArray();
		
		return resultado;
	}
	
	
	
	/**
	 * Parses one transaction detail. The amounts are split between plain doubles (valorComision,
	 * valorCargo, valorFee, valorIngreso) and BigDecimal (valorContable, valorDisponible), so a
	 * change to a field's setter type must be matched here. fechaTransaccion is epoch
	 * milliseconds, and fechaFormateada is kept as the server's text.
	 */
	DetalleTransaccion readerDetalleTransaccion(JsonReader reader) throws IOException,Exception{
		DetalleTransaccion result=new DetalleTransaccion();
		reader.beginObject();

	    while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("in") && reader.peek()!= JsonToken.NULL) {
				result.setIn(reader.nextString());
				continue;
			}
			if (name.equals("out") && reader.peek()!= JsonToken.NULL) {
				result.setOut(reader.nextString());
				continue;
			}		
			if (name.equals("idProducto") && reader.peek()!= JsonToken.NULL) {
				result.setIdProducto(reader.nextLong());
				continue;
			}
			if (name.equals("idProveedor") && reader.peek()!= JsonToken.NULL) {
				result.setIdProveedor(reader.nextLong());
				continue;
			}
			if (name.equals("descripcionProveedor") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionProveedor(reader.nextString());
				continue;
			}
			if (name.equals("idFormaPago") && reader.peek()!= JsonToken.NULL) {
				result.setIdFormaPago(reader.nextLong());
				continue;
			}
			if (name.equals("valorComision") && reader.peek()!= JsonToken.NULL) {
				result.setValorComision(reader.nextDouble());
				continue;
			}
			if (name.equals("idHost") && reader.peek()!= JsonToken.NULL) {
				result.setIdHost(reader.nextString());
				continue;
			}
			if (name.equals("codTransaccion") && reader.peek()!= JsonToken.NULL) {
				result.setCodTransaccion(reader.nextLong());
				continue;
			}
			if (name.equals("codigoUsuario") && reader.peek()!= JsonToken.NULL) {
				result.setCodigoUsuario(reader.nextLong());
				continue;
	        }

			if (name.equals("fechaFormateada") && reader.peek()!= JsonToken.NULL) {
				result.setFechaFormateada(reader.nextString());
				continue;
			}
			if (name.equals("fechaTransaccion") && reader.peek()!= JsonToken.NULL) {
				Long fechaTransaccion = reader.nextLong();
				result.setFechaTransaccion(new java.util.Date(fechaTransaccion));
				continue;	
			}
			if (name.equals("idTipoMovimiento") && reader.peek()!= JsonToken.NULL) {
				result.setIdTipoMovimiento(reader.nextLong());
				continue;
			}
			if (name.equals("refCliente") && reader.peek()!= JsonToken.NULL) {
				result.setRefCliente(reader.nextString());
				continue;
			}
			if (name.equals("refProveedor") && reader.peek()!= JsonToken.NULL) {
				result.setRefProveedor(reader.nextString());
				continue;
			}
			if (name.equals("valorCargo") && reader.peek()!= JsonToken.NULL) {
				result.setValorCargo(reader.nextDouble());
				continue;
			}
			if (name.equals("valorContable") && reader.peek()!= JsonToken.NULL) {
				result.setValorContable(BigDecimal.valueOf(reader.nextDouble()));
				continue;
			}
			if (name.equals("valorDisponible") && reader.peek()!= JsonToken.NULL) {
				result.setValorDisponible(BigDecimal.valueOf(reader.nextDouble()));
				continue;
			}
			if (name.equals("valorFee") && reader.peek()!= JsonToken.NULL) {
				result.setValorFee(reader.nextDouble());
				continue;
			}
			if (name.equals("valorIngreso") && reader.peek()!= JsonToken.NULL) {
				result.setValorIngreso(reader.nextDouble());
				continue;
			}
			reader.skipValue();
	    }
	    reader.endObject();
	    return result;
	}
	
	/**
	 * Parses the user reply, whose keys use the server's usr prefix. usrCodigo fills id, and the
	 * error code comes from "codigo" rather than "idError", so an idError key is skipped like any
	 * unknown one.
	 */
	Usuario readerUsuario(JsonReader reader) throws IOException,Exception{
		Usuario resultado=new Usuario();
		reader.beginObject();
		
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("usrNombre") && reader.peek()!= JsonToken.NULL) {
				resultado.setNombre(reader.nextString());
				continue;
			}
			if (name.equals("usrContactoFk") && reader.peek()!= JsonToken.NULL) {
				resultado.setIdContacto(reader.nextLong());
				continue;
			}
			if (name.equals("usrTipoUsuarioFk") && reader.peek()!= JsonToken.NULL) {
				resultado.setIdTipoUsuario(reader.nextLong());
				continue;
			}
			if (name.equals("usrMail") && reader.peek()!= JsonToken.NULL) {
				resultado.setMail(reader.nextString());
				continue;
			}
			if (name.equals("usrCodigo") && reader.peek()!= JsonToken.NULL) {
				resultado.setId(reader.nextLong());
				continue;
			}
			if (name.equals("usrPassword") && reader.peek()!= JsonToken.NULL) {
				resultado.setClave(reader.nextString());
				continue;
			}
			if (name.equals("usrTelefono") && reader.peek()!= JsonToken.NULL) {
				resultado.setTelefono(reader.nextString());
				continue;
			}
			if (name.equals("usrUser") && reader.peek()!= JsonToken.NULL) {
				resultado.setUser(reader.nextString());
				continue;
			}
			if (name.equals("usrEstado") && reader.peek()!= JsonToken.NULL) {
				resultado.setIdEstado(reader.nextLong());
				continue;
			}
			if (name.equals("usrIntentosError") && reader.peek()!= JsonToken.NULL) {
				resultado.setIntentosError(reader.nextLong());
				continue;
			}
			if (name.equals("usrDescripcionRol") && reader.peek()!= JsonToken.NULL) {
				resultado.setRol(reader.nextString());
				continue;
			}
			if (name.equals("usrDescripcionRolDispositivo") && reader.peek()!= JsonToken.NULL) {
				resultado.setDescripcionRolDispositivo(reader.nextString());
				continue;
			}
			if (name.equals("usrRol") && reader.peek()!= JsonToken.NULL) {
				resultado.setIdRol(reader.nextLong());
				continue;
			}
			if (name.equals("usrRoldispositivoFk") && reader.peek()!= JsonToken.NULL) {
				resultado.setIdRoldispositivo(reader.nextLong());
				continue;
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				resultado.setDescripcionError(reader.nextString());
				continue;
			}
			if (name.equals("codigo") && reader.peek()!= JsonToken.NULL) {
				resultado.setIdError(reader.nextInt());
				continue;
			}
			reader.skipValue();
		}
		reader.endObject();
		
		return resultado;

	}
	
	/**
	 * Reads the array sent back by transferirSaldo. An empty array returns null.
	 */
	Movimiento[] readerMovimientos(JsonReader reader) throws IOException,Exception{
		Movimiento[] resultado=null;
		List<Movimiento> list = new ArrayList<Movimiento>();

		reader.beginArray();
		while (reader.hasNext())
			list.add(readerMovimiento(reader));	
		if (list.size() > 0)
			resultado = list.toArray(new Movimiento[list.size()]);

		reader.endArray();
	  	return resultado;
	}
	
	/**
	 * Parses one movement. Every amount goes through double and BigDecimal.valueOf, fecha is epoch
	 * milliseconds, and the XML fields are kept as plain strings without being parsed.
	 */
	Movimiento readerMovimiento(JsonReader reader) throws IOException,Exception{
		Movimiento result=new Movimiento();
		reader.beginObject();

		while (reader.hasNext()) {
			
			String name = reader.nextName();
			if (name.equals("id") && reader.peek()!= JsonToken.NULL) {
				result.setId(reader.nextLong());
				continue;
			}
			if (name.equals("fecha") && reader.peek()!= JsonToken.NULL) {
			    Long datetime = reader.nextLong();
			    result.setFecha(new Date(datetime));
				continue;
			}
			if (name.equals("idMensajeCliente") && reader.peek()!= JsonToken.NULL) {
				result.setIdMensajeCliente(reader.nextLong());
				continue;
			}
			
			if (name.equals("saldoContable") && reader.peek()!= JsonToken.NULL) {
				result.setSaldoContable(BigDecimal.valueOf(reader.nextDouble()));
				continue;
			}
			if (name.equals("saldoDisponible") && reader.peek()!= JsonToken.NULL) {
				result.setSaldoDisponible(BigDecimal.valueOf(reader.nextDouble()));
				continue;		
			}
			if (name.equals("idCliente") && reader.peek()!= JsonToken.NULL) {
				result.setIdCliente(reader.nextLong());
				continue;
			}
			if (name.equals("descripcion") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcion(reader.nextString());
				continue;
			}
			if (name.equals("numTransaccion") && reader.peek()!= JsonToken.NULL) {
				result.setNumTransaccion(reader.nextLong());
				continue;
			}
			if (name.equals("idProveedorProducto") && reader.peek()!= JsonToken.NULL) {
				result.setIdProveedorProducto(reader.nextLong());
				continue;
			}
			if (name.equals("idEstado") && reader.peek()!= JsonToken.NULL) {
				result.setIdEstado(reader.nextLong());
				continue;
			}
			if (name.equals("idUsuario") && reader.peek()!= JsonToken.NULL) {
		        result.setIdUsuario(reader.nextLong());
		        continue;
	        }
			
			if (name.equals("idBodega") && reader.peek()!= JsonToken.NULL) {
				result.setIdBodega(reader.nextLong());
				continue;
			}
			if (name.equals("valorComision") && reader.peek()!= JsonToken.NULL) {
				result.setValorComision(BigDecimal.valueOf(reader.nextDouble()));
				continue;
			}
			if (name.equals("valorFee") && reader.peek()!= JsonToken.NULL) {
				result.setValorFee(BigDecimal.valueOf(reader.nextDouble()));
				continue;
			}
			if (name.equals("valorIngreso") && reader.peek()!= JsonToken.NULL) {
				result.setValorIngreso(BigDecimal.valueOf(reader.nextDouble()));
				continue;	
			}
			if (name.equals("referenciaCliente") && reader.peek()!= JsonToken.NULL) {
				result.setReferenciaCliente(reader.nextString());
				continue;
			}
			if (name.equals("referenciaProveedor") && reader.peek()!= JsonToken.NULL) {
				result.setReferenciaProveedor(reader.nextString());
				continue;
			}
			if (name.equals("valorDisponible") && reader.peek()!= JsonToken.NULL) {
				result.setValorDisponible(BigDecimal.valueOf(reader.nextDouble()));
				continue;	
			}
			if (name.equals("idTipoMovimiento") && reader.peek()!= JsonToken.NULL) {
				result.setIdTipoMovimiento(reader.nextLong());
				continue;
			}
			if (name.equals("identificadorHost") && reader.peek()!= JsonToken.NULL) {
				result.setIdentificadorHost(reader.nextString());
				continue;
			}
			if (name.equals("nombreConector") && reader.peek()!= JsonToken.NULL) {
				result.setNombreConector(reader.nextString());
				continue;
			}
			if (name.equals("parametroXmlIn") && reader.peek()!= JsonToken.NULL) {
				result.setParametroXmlIn(reader.nextString());
				continue;
			}
			if (name.equals("parametroXmlOut") && reader.peek()!= JsonToken.NULL) {
				result.setParametroXmlOut(reader.nextString());
				continue;
			}
			if (name.equals("valorContable") && reader.peek()!= JsonToken.NULL) {
				result.setValorContable(BigDecimal.valueOf(reader.nextDouble()));
				continue;
			}
			if (name.equals("descripcionError") && reader.peek()!= JsonToken.NULL) {
				result.setDescripcionError(reader.nextString());
				continue;
			}
			if (name.equals("idError") && reader.peek()!= JsonToken.NULL) {
				result.setIdError(reader.nextInt());
				continue;
			}
			reader.skipValue();
		}
		reader.endObject();		
		// The reader is left just past this object's '}', ready for the next element of the array.
		return result;
	}
	
}
